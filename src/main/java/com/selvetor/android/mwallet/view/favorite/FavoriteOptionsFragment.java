/*
 * Shows a fixed list of four favorite categories and opens the matching favorites screen when a
 * row is tapped. onCreateView saves the fragment's inflater, and the inner adapter uses it to
 * build rows, so rows can only be built after onCreateView has run. Each row's click handler
 * passes a type number to startFavoriteScreen, which picks the target activity from that number.
 */
package com.selvetor.android.mwallet.view.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.smartwallet.R;

public class FavoriteOptionsFragment extends Fragment {

    private View rootView;

    class FavoriteOptionsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count is fixed at four, matching cases 0 to 3 in the switches below, so
            // adding a row means updating both switches.
            return 4;
        }

        @Override
        public Object getItem(int position) {
            // Rows carry no data object; each row is built from its position alone.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // getInflater returns the inflater saved in onCreateView, so this depends on the
                // adapter running only after the view is created.
                convertView = getInflater().inflate(R.layout.favorite_options_layout, null);
            }
            convertView.setMinimumHeight((int) getResources().getDimension(R.dimen.list_item_min_height));

            // Rows alternate backgrounds by position, so positions 0 and 2 get the even selector
            // and 1 and 3 the odd one.
            if (position % 2 == 0) {
                convertView.setBackgroundResource(R.drawable.list_selector_even);
            }
            else {
                convertView.setBackgroundResource(R.drawable.list_selector_odd);
            }

            ImageView image = (ImageView) convertView.findViewById(R.id.img_bill_preview);
            // The app-wide icon setting is read on every bind, so a recycled row picks up the
            // current value.
            if (MwalletBaseApplicationClass.getInstance()
                    .isFavoriteIconsShown())
                image.setVisibility(View.VISIBLE);

            else
                image.setVisibility(View.GONE);

            ((RelativeLayout) convertView.findViewById(R.id.layout_bill_summary)).setVisibility(View.GONE);
            ((RelativeLayout) convertView.findViewById(R.id.layout_favorite_options)).setVisibility(View.VISIBLE);
            ((TextView) convertView.findViewById(R.id.tv_favorite_bill_description)).setVisibility(View.GONE);

            // The same layout also holds a bill summary; the lines just above hide it and show
            // only the options section.
            TextView optionTitle = (TextView) convertView.findViewById(R.id.tv_favorite_option_title);
            optionTitle.setTextColor(getResources().getColor(R.color.txt_biller_category));

            switch (position) {
            case 0:
                image.setImageResource(R.drawable.my_friends_icon);
                optionTitle.setText(getString(R.string.my_friends));
            break;

            case 1:
                image.setImageResource(R.drawable.my_bill_icons);
                optionTitle.setText(getString(R.string.my_bill_string));
            break;
            case 2:
                image.setImageResource(R.drawable.my_purchase_icon);
                optionTitle.setText(getString(R.string.my_topup_string));
            break;
            case 3:
                image.setImageResource(R.drawable.my_cashout_icon);
                optionTitle.setText(getString(R.string.my_cashout_string));
            break;
            }

            // The listener is set again on every bind because recycled views would otherwise keep
            // an earlier row's handler. Row order does not match type numbers: row 1 (bills) sends
            // 3, row 2 sends 1 and row 3 sends 2.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (position) {
                    case 0:
                        FavoriteOptionsFragment.startFavoriteScreen(getActivity(), 0, false);
                    break;

                    case 1:
                        FavoriteOptionsFragment.startFavoriteScreen(getActivity(), 3, false);
                    break;

                    case 2:
                        FavoriteOptionsFragment.startFavoriteScreen(getActivity(), 1, false);
                    break;
                    case 3:
                        FavoriteOptionsFragment.startFavoriteScreen(getActivity(), 2, false);
                    break;
                    }
                }
            });
            return convertView;
        }
    }

    private LayoutInflater inflater;

    LayoutInflater getInflater() {
        return inflater;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Saved for the adapter's getInflater, which has no other source.
        this.inflater = inflater;
        rootView = inflater.inflate(R.layout.activity_favorites, container, false);

        ListView listView = (ListView) rootView.findViewById(R.id.lst_favorites_list);
        TextView viewById = (TextView) rootView.findViewById(R.id.tx_view_during_progress);
        // The progress text is set as the empty view but starts hidden; with a fixed count of
        // four, the list is never empty.
        viewById.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        listView.setEmptyView(viewById);

        FavoriteOptionsAdapter adapter = new FavoriteOptionsAdapter();
        listView.setAdapter(adapter);
        return rootView;
    }

    public static void startFavoriteScreen(Activity activity, int favoriteType, boolean finishTop) {
        Intent intent = null;
        // type 3 opens the favorite bills screen, every other type the favorites list
        if (favoriteType != 3) {
            intent = MyFavoritesActivity.createIntent(activity, favoriteType, false, null);
        }
        else {
            intent = FavoriteBillsActivity.newIntent(activity);
        }

        // With finishTop, CLEAR_TOP is added and the calling activity is closed after the new
        // screen starts. Every call in this fragment passes false.
        if (finishTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        }
        else {
            activity.startActivity(intent);
        }
    }
}

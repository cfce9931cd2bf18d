/*
 * Hosts the favorite options screen. onCreate inflates the activity_favorite_options layout and
 * keeps the FavoriteOptionsFragment declared in it. A static helper builds the Intent that opens
 * this activity with the favorites title as its first title line. Both methods recompute
 * flowResult from flowState first.
 */
package com.selvetor.android.mwallet.view.favorite;

import com.selvetor.android.mwallet.smartwallet.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.view.SuperActivity;

public class FavoriteOptionsActivity extends SuperActivity {
   // Counters that only steer which branch of onCreate runs.
   private static int flowState = 0;
   private static int flowResult = 1;
   /**
    * Set in onCreate by looking up favorite_options_fragment; it is null before that and stays
    * null if the layout lacks that id.
    */
   private FavoriteOptionsFragment optionsFragment;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // flowState is never written here, so nextState is 0 + 37 = 37 and flowResult is 37. Since
      // 37 % 2 is 1, bool is true and onCreate takes the else branch.
      int nextState = flowState + 37;
      flowResult = nextState % 128;
      boolean bool = nextState % 2 != 0;
      if(!bool) {
         super.onCreate(savedInstanceState);
         this.setContentView(R.layout.activity_favorite_options);
         this.optionsFragment = (FavoriteOptionsFragment)this.getSupportFragmentManager().findFragmentById(R.id.favorite_options_fragment);
         ((FavoriteOptionsActivity) null).super$hashCode();
      } else {
         super.onCreate(savedInstanceState);
         this.setContentView(R.layout.activity_favorite_options);
         this.optionsFragment = (FavoriteOptionsFragment)this.getSupportFragmentManager().findFragmentById(R.id.favorite_options_fragment);
      }

   }

   /**
    * requestedToRefresh is not stored in the Intent; only the title extra is set.
    */
   public static Intent INotificationSideChannel$Stub(Activity parentActivity, boolean requestedToRefresh) {
      Intent intent = new Intent(parentActivity, FavoriteOptionsActivity.class);
      intent.putExtra(SuperActivity.TITLE_FIRST_LINE, MwalletBaseApplicationClass.getAppContext().getString(R.string.favorites_title_line_one));
      // With flowState at 0, nextState is 41 and flowResult becomes 41; bool is computed but not
      // used before returning.
      int nextState = flowState + 41;
      flowResult = nextState % 128;
      boolean bool = nextState % 2 != 0;
      return intent;
   }

   private int super$hashCode() {
      return super.hashCode();
   }
}

/*
 * Listens for the end of a fragment's view animation and posts a FragmentAnimationEndRunnable to
 * the container view, which clears the animating-away marker and moves the fragment on to its
 * expected state.
 */
package androidx.fragment.app;

import android.view.ViewGroup;
import android.view.animation.Animation;

class FragmentAnimationListener
	implements Animation.AnimationListener {
	final FragmentManagerImpl manager;
	final ViewGroup container;
	final Fragment fragment;

	FragmentAnimationListener(FragmentManagerImpl fragmentManager, ViewGroup viewGroup, Fragment animatedFragment) {
		manager = fragmentManager;
		container = viewGroup;
		fragment = animatedFragment;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Posting runs the runnable later on the container's message queue instead of inside this
		// animation callback.
		container.post(new FragmentAnimationEndRunnable(this));
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}

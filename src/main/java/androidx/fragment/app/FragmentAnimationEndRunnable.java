package androidx.fragment.app;

class FragmentAnimationEndRunnable
	implements Runnable {
	final FragmentAnimationListener outer;

	FragmentAnimationEndRunnable(FragmentAnimationListener listener) {
		outer = listener;
	}

	@Override
	public void run() {
		// Once the animation is over, move the fragment on to the state it was waiting for.
		if (outer.fragment.getAnimatingAway() != null) {
			// Cleared before the state move, so a second run of this runnable finds null and does
			// nothing.
			outer.fragment.mAnimationInfo.mAnimatingAway = null;
			outer.manager.createOrGetFragmentStateManager(outer.fragment).moveToExpectedState();
		}
	}
}

package apps.arcapps.cleaner.feature.gameboost;

class PostAnimationRunner implements Runnable {
	final TitleAnimationRunner owner;

	PostAnimationRunner(TitleAnimationRunner titleAnimationRunner) {
		this.owner = titleAnimationRunner;
	}

	public void run() {
		// Delegates back so the animation is built on the handler's thread.
		owner.playTitleAnimation();
	}
}

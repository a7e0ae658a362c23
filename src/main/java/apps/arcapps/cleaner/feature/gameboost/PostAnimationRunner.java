/*
 * Runnable posted by TitleAnimationRunner that plays its owner's title animation when it runs.
 */
package apps.arcapps.cleaner.feature.gameboost;

class PostAnimationRunner implements Runnable {
	final TitleAnimationRunner owner;

	PostAnimationRunner(TitleAnimationRunner owner) {
		this.owner = owner;
	}

	public void run() {
		owner.playTitleAnimation();
	}
}

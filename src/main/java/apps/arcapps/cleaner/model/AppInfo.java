/*
 * Immutable pairing of an Android package name with a display name; toString prints the fully
 * qualified class name followed by both fields in brackets.
 */
package apps.arcapps.cleaner.model;

public final class AppInfo {

    /**
     * Android package name for this app
     */
    public final String packageName;

    /**
     * Appli name of this app
     */
    public final String appName;

	public AppInfo(final String packageName, final String appName) {
		this.packageName = packageName;
		this.appName = appName;
	}

	@Override
	public String toString() {
		// A null field prints as the word null.
		final StringBuilder sb = new StringBuilder();
		sb.append(AppInfo.class.getName()).append("[");
		sb.append("packageName=").append(packageName);
        sb.append(", ");
		sb.append("appName=").append(appName);
		sb.append("]");
		return sb.toString();
	}

}

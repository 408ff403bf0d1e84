package app.history.model;

/**
 * One row of a team's session history: the session's over (its name), and the open, minimum,
 * maximum and completed values, all as the strings stored in Firestore.
 */
public final class SessionEntry {

	public String over;
	public String open;
	public String min;
	public String max;
	public String done;

	public SessionEntry( final String name, final String open, final String min, final String max,
			final String complete ) {
		this.over = name;
		this.open = open;
		this.min = min;
		this.max = max;
		this.done = complete;
	}
}

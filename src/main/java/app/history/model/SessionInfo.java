package app.history.model;

import java.util.ArrayList;

/**
 * One team's section of the session history: the team name and its entries, led by a blank header
 * entry.
 */
public final class SessionInfo {

	public String teamName;
	public ArrayList<SessionEntry> sessionEntries = new ArrayList<>();
}

package app.ui.squads;

import java.util.ArrayList;

/**
 * One team of a match squad: the team name and its players in the order they were listed.
 */
public final class SquadModel {

    public String name;
    public ArrayList<String> players = new ArrayList<>();

    public void setTeamName(String teamName) {
        this.name = teamName;
    }

    public void setPlayers(ArrayList<String> players) {
        this.players = players;
    }
}

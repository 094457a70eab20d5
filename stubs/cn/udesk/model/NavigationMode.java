package cn.udesk.model;

/** Stand-in for the Udesk SDK's navigation entry shown above the chat input. */
public class NavigationMode {

    private final String name;
    private final int id;

    public NavigationMode(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public int getId() {
        return id;
    }
}

/*
 * Carries one change as an id, a create, delete or update type, and an optional extra string that
 * stays null when the two-argument constructor is used.
 */
package cn.ixbetec.event2;

public class ChangeRecord {

    public ChangeRecord(String id, ChangeType type) {
        this.id = id;
        this.type = type;
    }

    public String getExtra() {
        return extra;
    }

    public enum ChangeType {
        CREATE,
        DELETE,
        UPDATE;
    }

    private String id;

    private ChangeType type;

    private String extra;

    public String getId() {
        return id;
    }

    public ChangeType getType() {
        return type;
    }

    public ChangeRecord(String id, ChangeType type, String extra) {
        this.id = id;
        this.type = type;
        this.extra = extra;
    }
}

package app.actions;

import org.json.JSONObject;

/**
 * A generic action: its type and its raw payload; the specific actions copy both from it.
 */
public class Action {

    public final String actionType;

    public final JSONObject payload;

    public Action(String actionType, JSONObject payload) {
        this.actionType = actionType;
        this.payload = payload;
    }

    /**
     * Copies the reference, not the object, so both actions share one payload, and a change
     * through either is seen by both.
     */
    public Action(Action action) {
        this(action.actionType, action.payload);
    }
}

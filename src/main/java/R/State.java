package R;

import android.os.Message;

/**
 * One state of a StateMachine. processMessage returns true when the message was handled; the
 * name is the class's simple name.
 */
public class State implements Named {
    public void enter() {
    }

    public void exit() {
    }

    public boolean processMessage(Message msg) {
        return false;
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }
}

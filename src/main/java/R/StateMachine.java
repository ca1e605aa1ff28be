package R;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

/**
 * A flat message-driven state machine on its own thread. Messages go to the current state's
 * processMessage; a transitionTo made there runs after it (exit of the old state, enter of the
 * new one), and then the messages the old state deferred are put at the front of the queue.
 */
public class StateMachine {
    private final String name;
    private final Handler handler;
    private final ArrayList<State> states = new ArrayList<>();
    private final ArrayList<Message> deferred = new ArrayList<>();
    private State initialState;
    private State currentState;
    private State destState;

    protected StateMachine(String name) {
        this.name = name;
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        Looper looper = thread.getLooper();
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                processMsg(msg);
            }
        };
    }

    /** Parents are not used: every state is top-level. */
    protected final void addState(State state, State parent) {
        states.add(state);
    }

    protected final void setInitialState(State state) {
        initialState = state;
    }

    public void start() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                currentState = initialState;
                currentState.enter();
            }
        });
    }

    public final String getName() {
        return name;
    }

    public final State getCurrentState() {
        return currentState;
    }

    public final Message obtainMessage(int what) {
        return Message.obtain(handler, what);
    }

    public void sendMessage(int what) {
        handler.sendMessage(obtainMessage(what));
    }

    public void sendMessage(Message msg) {
        msg.setTarget(handler);
        handler.sendMessage(msg);
    }

    protected final void deferMessage(Message msg) {
        Message copy = obtainMessage(msg.what);
        copy.copyFrom(msg);
        deferred.add(copy);
    }

    protected final void transitionTo(State destState) {
        this.destState = destState;
    }

    /** Hook for a machine that is stopped; nothing here stops it. */
    protected void halt() {
    }

    private void processMsg(Message msg) {
        if (currentState == null) return;
        currentState.processMessage(msg);
        while (destState != null) {
            State next = destState;
            destState = null;
            currentState.exit();
            currentState = next;
            currentState.enter();
            for (int i = deferred.size() - 1; i >= 0; i--) {
                handler.sendMessageAtFrontOfQueue(deferred.get(i));
            }
            deferred.clear();
        }
    }
}

package unnamed;

public abstract class StateHandler {

    protected void handle(StatusCode statusCode) {
        // Unknown is tested first, so a code that is both unknown and recognized ticks. Anything
        // else exits.
        if (statusCode.isUnknown())
            onTick();
        else if (statusCode.isRecognized())
            onEnter(statusCode);
        else
            onExit(statusCode);
    }

    public abstract void onEnter(StatusCode code);

    public abstract void onTick();

    public abstract void onExit(StatusCode code);

}

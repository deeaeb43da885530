package unnamed;

public abstract class StateHandler {

    protected void handle(StatusCode statusCode) {
        // Success ticks; a recognized code (1, 3, 16, 100 and up) marks the device compromised.
        // Anything else exits.
        if (statusCode.isSuccess())
            onTick();
        else if (statusCode.isRecognized())
            onDeviceCompromised(statusCode);
        else
            onExit(statusCode);
    }

    public abstract void onDeviceCompromised(StatusCode code);

    public abstract void onTick();

    public abstract void onExit(StatusCode code);

}

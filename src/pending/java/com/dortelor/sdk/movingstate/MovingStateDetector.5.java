package com.dortelor.sdk.movingstate;

import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.StateContext;

import unnamed.am;
import unnamed.bm;
import unnamed.cm;
import unnamed.cp;
import unnamed.qm;
import unnamed.tl;
import unnamed.ul;
import unnamed.um;

/**
 * The handlers are non-static inner classes, so each one keeps a reference to the detector that
 * created it and can only be built through a detector instance.
 */
public class MovingStateDetector implements cp {

    // Each handler below casts its event to the type it was registered for
    // and hands it on to the detector.

    private final class UnconfirmedStationaryHandler extends EventHandler {

        /**
         * Context and name pass straight to EventHandler; none of these handlers keeps any state
         * of its own.
         */
        UnconfirmedStationaryHandler(StateContext context, String name) {
            super(context, name);
        }

        /**
         * Every handler here ignores fromMs, toMs and offset; only the event object reaches the
         * detector.
         */
        @Override
        protected final void onEvent(Object e, long fromMs, long toMs,
                                     Optional offset) {
            // The cast's static type decides at compile time which handleEvent overload runs. An
            // event of another type throws ClassCastException here, before the detector sees it.
            bm event = (bm) e;
            MovingStateDetector.this.handleEvent(event);
        }
    }

    private final class GeofencelessStationaryHandler extends EventHandler {

        GeofencelessStationaryHandler(StateContext context, String name) {
            super(context, name);
        }

        @Override
        protected final void onEvent(Object e, long fromMs, long toMs,
                                     Optional offset) {
            um event = (um) e;
            MovingStateDetector.this.handleEvent(event);
        }
    }

    private final class ForcedMovingHandler extends EventHandler {

        ForcedMovingHandler(StateContext context, String name) {
            super(context, name);
        }

        @Override
        protected final void onEvent(Object e, long fromMs, long toMs,
                                     Optional offset) {
            qm event = (qm) e;
            MovingStateDetector.this.handleEvent(event);
        }
    }

    private final class UnconfirmedMovingHandler extends EventHandler {

        UnconfirmedMovingHandler(StateContext context, String name) {
            super(context, name);
        }

        @Override
        protected final void onEvent(Object e, long fromMs, long toMs,
                                     Optional offset) {
            am event = (am) e;
            MovingStateDetector.this.handleEvent(event);
        }
    }

    private final class StationaryHandler extends EventHandler {

        StationaryHandler(StateContext context, String name) {
            super(context, name);
        }

        @Override
        protected final void onEvent(Object e, long fromMs, long toMs,
                                     Optional offset) {
            tl event = (tl) e;
            MovingStateDetector.this.handleEvent(event);
        }
    }

    private final class ClassKey05Handler extends EventHandler {

        ClassKey05Handler(StateContext context, String name) {
            super(context, name);
        }

        @Override
        protected final void onEvent(Object e, long fromMs, long toMs,
                                     Optional offset) {
            cm event = (cm) e;
            MovingStateDetector.this.handleEvent(event);
        }
    }

    private final class StoppedHandler extends EventHandler {

        StoppedHandler(StateContext context, String name) {
            super(context, name);
        }

        @Override
        protected final void onEvent(Object e, long fromMs, long toMs,
                                     Optional offset) {
            ul event = (ul) e;
            MovingStateDetector.this.handleEvent(event);
        }
    }
}

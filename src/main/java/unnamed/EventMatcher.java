/*
 * Queries the CallEventList given to the constructor and tests single events. findByCode walks the
 * list for the first entry whose call protocol byte equals a code. findLastEntry takes the newest
 * state-class entry and keeps it only for a moving kind; for MovingStateEvent a second findLast
 * may swap in an UnknownStateEvent or UnconfirmedMovingStateEvent entry.
 */
package unnamed;

import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.util.Clock;
import com.microsoft.thrifty.Struct;
import com.dortelor.sdk.util.ItemFilter;
import com.dortelor.sdk.util.Optional;

import java.util.Arrays;
import java.util.List;

abstract class EventMatcher implements EventSink {

    private final CallEventList eventList;

    /**
     * The state events of the moving-state machine, the newest of which tells the current state.
     */
    private static final List<Class<? extends Struct>> STATE_EVENTS = Arrays.<Class<? extends Struct>>asList(
            MovingStateEvent.class, ForcedMovingStateEvent.class, UnknownStateEvent.class,
            UnconfirmedMovingStateEvent.class, StoppedStateEvent.class, StationaryStateEvent.class,
            UnconfirmedStationaryStateEvent.class, GeofencelessStationaryStateEvent.class);

    EventMatcher(Clock config, EventThriftUtil eventThriftUtil, CallEventList callEventList) {
        this.eventList = callEventList;
    }


    /**
     * Returns false when the event has no call event, so callers need no null check of their own.
     */
    static boolean isActive(Event event) {
        CallEvent callEvent = event.eventProperty.callEvent;
        // 状态值为 1 时视为激活
        return callEvent != null && callEvent.type.byteValue() == 1;
    }


    /*
     *  通过 code 查找事件
     */
    final Event findByCode(final byte code) {
        // 从CallEventList中找到 第一个符合条件的event
        Optional<Event> optional = eventList.findFirst(CallEvent.class, new ItemFilter() {
            @Override
            public final boolean accept(Object event) {
                CallEvent callEvent = ((Event) event).eventProperty.callEvent;
                // Entries without a call event never match.
                if (callEvent == null) {
                    return false;
                }
                // The protocol is a boxed Byte, so a null protocol is rejected before unboxing.
                Byte callProtocol = callEvent.callProtocol;
                return callProtocol != null && callProtocol.byteValue() == code;
            }
        });

        // Gives null rather than an Optional when nothing matches, so callers must check for null.
        if (optional.isPresent()) {
            return optional.orNull();
        }
        return null;
    }


    /**
     * 从列表中找到最后的移动状态事件；
     * 若其为 MovingStateEvent 且前一条为 UnknownStateEvent 或 UnconfirmedMovingStateEvent，则返回前一条
     */
    final CallEventList.Entry findLastEntry() {
        Optional optional = eventList.findLast(STATE_EVENTS, null);
        // Absent means the list holds no state event at all.
        if (optional.isAbsent()) {
            return null;
        }

        // A code with no mapped class gives null and ends at the final return.
        Class<?> cls = EventThriftUtil.getClassForCode(((CallEventList.Entry) optional.orNull()).getCode());
        // A stopped or stationary kind as newest state gives null.
        if (cls != null && Arrays.asList(new Class[]{MovingStateEvent.class, ForcedMovingStateEvent.class, UnknownStateEvent.class, UnconfirmedMovingStateEvent.class}).contains(cls)) {

            if (cls == MovingStateEvent.class) {
                // A second findLast bounded by the found entry's getNext() looks for an earlier
                // match. A MovingStateEvent is swapped for it only when that match is a
                // UnknownStateEvent or UnconfirmedMovingStateEvent.
                Optional<CallEventList.Entry> previous = eventList.findLast(STATE_EVENTS, ((CallEventList.Entry) optional.orNull()).getNext());
                if (previous.isPresent()) {
                    Class cls2 = EventThriftUtil.getClassForCode(previous.orNull().getCode());
                    // For example, an UnknownStateEvent match replaces the MovingStateEvent entry,
                    // while a StoppedStateEvent match leaves it in place.
                    if (cls2 == UnknownStateEvent.class || cls2 == UnconfirmedMovingStateEvent.class) {
                        optional = previous;
                    }
                }
            }
            return (CallEventList.Entry) optional.orNull();
        }
        return null;
    }
}

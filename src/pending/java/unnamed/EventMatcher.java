package unnamed;

import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.util.Config;
import com.dortelor.sdk.util.ItemFilter;
import com.dortelor.sdk.util.Optional;

import java.util.Arrays;

abstract class EventMatcher implements EventSink {

    private final CallEventList eventList;

    /**
     * Only the list is kept; config and eventThriftUtil are not stored.
     */
    EventMatcher(Config config, EventThriftUtil eventThriftUtil, CallEventList callEventList) {
        this.eventList = callEventList;
    }


    static boolean isActive(Event event) {
        CallEvent callEvent = event.callEvent;
        // 状态值为 1 时视为激活
        return callEvent != null && callEvent.callState.byteValue() == 1;
    }


    /*
     *  通过 code 查找事件
     */
    final Event findByCode(final byte code) {
        // 从CallEventList中找到 第一个符合条件的event
        Optional<Event> optional = eventList.findFirst(CallEvent.class, Config.getDefault(), new ItemFilter() {
            @Override
            public final boolean accept(Object event) {
                CallEvent callEvent = ((Event) event).callEvent;
                if (callEvent == null) {
                    return false;
                }
                Byte callProtocol = callEvent.callProtocol;
                // A missing protocol never matches, so events without one are skipped.
                return callProtocol != null && callProtocol.byteValue() == code;
            }
        });

        // No match returns null, so callers must null-check.
        if (optional.isPresent()) {
            return optional.orNull();
        }
        return null;
    }


    /**
     * 从列表中找到最后的移动状态事件；
     * 若其为 MovingStateEvent 且前一条为 TentativeMovingStateEvent 或 UnconfirmedMovingStateEvent，则返回前一条
     */
    final CallEventList.Entry findLastEntry() {
        Optional optional = eventList.findLast(MovingStateEvaluator.ADAPTER, null, false);
        if (optional.isAbsent()) {
            return null;
        }

        Class<?> cls = EventThriftUtil.getClassForCode(((CallEventList.Entry) optional.orNull()).getCode());
        // Any other class, or a code with no known class, returns null even though an entry was
        // found.
        if (cls != null && Arrays.asList(new Class[]{MovingStateEvent.class, ForcedMovingStateEvent.class, TentativeMovingStateEvent.class, UnconfirmedMovingStateEvent.class}).contains(cls)) {

            if (cls == MovingStateEvent.class) {
                // A second findLast bounded by the found entry's getNext() looks for an earlier
                // match. A MovingStateEvent is swapped for it only when that match is a
                // TentativeMovingStateEvent or UnconfirmedMovingStateEvent.
                Optional<CallEventList.Entry> previous = eventList.findLast(MovingStateEvaluator.ADAPTER, ((CallEventList.Entry) optional.orNull()).getNext(), false);
                if (previous.isPresent()) {
                    Class cls2 = EventThriftUtil.getClassForCode(previous.orNull().getCode());
                    if (cls2 == TentativeMovingStateEvent.class || cls2 == UnconfirmedMovingStateEvent.class) {
                        optional = previous;
                    }
                }
            }
            return (CallEventList.Entry) optional.orNull();
        }
        return null;
    }
}

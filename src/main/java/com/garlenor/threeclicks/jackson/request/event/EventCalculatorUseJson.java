/*
 * Calculator use event: the constructor sets CALCULATOR_USE, and EventWithNoDataJson provides the
 * rest.
 */
package com.garlenor.threeclicks.jackson.request.event;

import com.garlenor.threeclicks.utils.Consts;

public class EventCalculatorUseJson extends EventWithNoDataJson {

    public EventCalculatorUseJson() {
        setEvent(Consts.Events.CALCULATOR_USE);
    }
}

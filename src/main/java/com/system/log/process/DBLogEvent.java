/*
 * Registers with the event center when constructed, for the system start and stop events. On each
 * notification it starts or stops the log container to match; any other argument is ignored.
 */
package com.system.log.process;

import com.system.event.EventCenter;
import com.system.event.EventConstants;
import com.system.event.EventObserver;

import java.util.Observable;

import org.springframework.stereotype.Service;

/**
 * 数据库日志事件
 * 
 */
@Service
public class DBLogEvent implements EventObserver {

    public DBLogEvent() {
        EventCenter.addEventListener(this, EventConstants.SYSTEM_START_EVENT,
                EventConstants.SYSTEM_STOP_EVENT);
    }

    @Override
    public void update(Observable o, Object arg) {
        // arg is compared with equals, so a null argument would throw here.
        if (arg.equals(EventConstants.SYSTEM_START_EVENT)) {
            DBLogContainer.start();
        } else if (arg.equals(EventConstants.SYSTEM_STOP_EVENT)) {
            DBLogContainer.stop();
        }
    }

}

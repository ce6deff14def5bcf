package com.system.log.process;

import com.system.event.EventCenter;
import com.system.event.EventObserver;

import java.util.Observable;

import org.springframework.stereotype.Service;

/**
 * 数据库日志事件
 * 
 */
@Service
public class DBLogEvent implements EventObserver {

    /**
     * Registers at construction, so the container starts and stops with the system events.
     */
    public DBLogEvent() {
        EventCenter.addEventListener(this, "System_Start_Event",
                "System_Stop_Event");
    }

    @Override
    public void update(Observable o, Object arg) {
        // arg is the event name string and must not be null.
        if (arg.equals("System_Start_Event")) {
            DBLogContainer.start();
        } else if (arg.equals("System_Stop_Event")) {
            DBLogContainer.stop();
        }
    }

}

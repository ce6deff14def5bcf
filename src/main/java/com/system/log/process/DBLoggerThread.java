/*
 * Runnable that adds one log record to the container when run; the container keeps it only while
 * started.
 */
package com.system.log.process;

import com.system.po.LoggerPO;

/**
 * 运行日志与数据库交互线程
 * 
 */
public class DBLoggerThread implements Runnable {
    private LoggerPO po;

    public DBLoggerThread(LoggerPO po) {
        this.po = po;
    }

    @Override
    public void run() {
        DBLogContainer.addLog(po);
    }

}

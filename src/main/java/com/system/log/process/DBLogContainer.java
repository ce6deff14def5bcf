/*
 * Buffers log records in memory between a start and a stop signal so that a writer can drain them
 * in batches. addLog appends to currentList only while started; getListData moves everything
 * collected so far into insertList, empties currentList and returns insertList. stop clears the
 * flag and then waits until a drain has emptied currentList. start must run before getListData or
 * stop, because both read currentList, which start creates.
 */
package com.system.log.process;

import com.system.po.LoggerPO;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库日志容器
 * 
 */
public final class DBLogContainer {
    private static List<LoggerPO> insertList;
    private static List<LoggerPO> currentList;
    private static boolean started = false;

    /**
     * 启动容器
     */
    public static void start() {
        currentList = new ArrayList<LoggerPO>();
        insertList = new ArrayList<LoggerPO>();
        started = true;
    }

    /**
     * 停止容器
     */
    public static void stop() {
        started = false;
        // Nothing here empties currentList, so stop returns only after another thread drains it
        // through getListData, polling once a second.
        while (!currentList.isEmpty()) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取日志数据
     * 
     * @return
     */
    public static synchronized List<LoggerPO> getListData() {
        if (insertList == null) {
            insertList = new ArrayList<LoggerPO>();
        }
        if (currentList.isEmpty()) {
            return currentList;
        }
        // The same insertList object is returned on every non-empty call, so the next call clears
        // and refills the list an earlier caller received.
        insertList.clear();
        insertList.addAll(currentList);
        currentList.clear();
        return insertList;
    }

    /**
     * 增加日志
     * 
     * @param _po
     */
    public static synchronized void addLog(LoggerPO _po) {
        if (started) {
            currentList.add(_po);
        }
    }

}

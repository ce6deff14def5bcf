/*
 * Records an operation result twice: it builds a LoggerPO from the fixed operate type, module and
 * function plus the message and outcome. It queues a DBLoggerThread on the thread pool to store
 * that object and logs the same object through the supplied Log4j logger. The database write runs
 * asynchronously, so log returns before it completes.
 */
package com.system.log;

import com.system.log.process.DBLoggerThread;
import com.system.po.LoggerPO;
import com.system.tool.thread.ThreadPool;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.Logger;

/**
 * log used for operator <br>
 * insert to <b>database</b>
 * 
 * 
 */
public class DBLog {
	private String operateType;

	private String module;

	private String function;

	private Logger logger;

	public DBLog(String operateType, String module, String function,
			Logger logger) {
		this.operateType = operateType;
		this.module = module;
		this.function = function;
		this.logger = logger;
	}

	/**
	 * new a loggerThread and excute database
	 * 
	 * @param result
	 * @param message
	 * @return
	 */
	private LoggerPO addDbLog(boolean result, String message) {
		LoggerPO po = new LoggerPO(this.operateType, this.module, this.function,
				message, result);
		ThreadPool.excuteThread(new DBLoggerThread(po));
		return po;
	}

	public void log(boolean result, Level level, String message) {
		logger.log(level, addDbLog(result, message));
	}

	public void log(boolean result, Level level, String format,
			Object... params) {
		// String.format runs before anything is queued, so a format and argument mismatch throws
		// here and nothing is logged.
		logger.log(level, addDbLog(result, String.format(format, params)));
	}

	public void log(boolean result, Level level, String message, Throwable t) {
		logger.log(level, addDbLog(result, message), t);
	}

	public void log(boolean result, Level level, String format, Throwable t,
			Object... params) {
		logger.log(level, addDbLog(result, String.format(format, params)), t);
	}
}

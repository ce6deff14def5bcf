package com.system.tool.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 系统线程池工具类
 * 
 * @类 名    ThreadPool
 * @Other    无
 *
 */
public class ThreadPool {
	/**
	 * A cached pool reuses idle threads and creates a new one whenever none is free.
	 */
	private static ExecutorService executor = Executors.newCachedThreadPool();
	
	/**
	 * 该方法会重用创建的线程对象，如果没有创建，则再自动创建
	 * @param thread
	 */
	public static void excuteThread(Runnable thread) {
		executor.execute(thread);
	}
}

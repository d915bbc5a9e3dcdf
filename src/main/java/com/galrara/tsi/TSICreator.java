/*
 * Lazily creates and returns one shared TSIHelperUC as the TSIHelper for the whole process.
 */
package com.galrara.tsi;

import com.galrara.tsi.impluc.TSIHelperUC;

/**
 * 创建一个TSIHelper的实现对象
 */
public class TSICreator {

	private static TSIHelperUC ucTSIImplements;
	private static  Object lock = new Object();
	/**
	 * 工厂方法
	 * @return 单例对象
	 */
	public static TSIHelper createTSIHelper(){
		if(ucTSIImplements== null){
			synchronized (lock){
				// The second check under the lock stops two threads that both saw null from each
				// building an instance.
				if(ucTSIImplements== null){
					ucTSIImplements = new TSIHelperUC();
				}
			}
		}
		return ucTSIImplements;
	}
}

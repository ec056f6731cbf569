package com.baselib.myinterface;

/**
 * Work handed to the UI thread.
 */
public interface IHandler {
	public void doWork();
}

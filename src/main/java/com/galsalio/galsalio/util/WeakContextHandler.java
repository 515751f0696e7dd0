/*
 * A lazily created Handler singleton that holds the application context through a WeakReference.
 * It binds to the Looper of whichever thread first calls getInstance. Context arguments passed to
 * later calls are ignored.
 */
package com.galsalio.galsalio.util;

import android.content.Context;
import android.os.Handler;

import java.lang.ref.WeakReference;

public class WeakContextHandler extends Handler {
	WeakReference<Context> contextRef;
	private static WeakContextHandler instance;
	WeakContextHandler(Context context){
		contextRef = new WeakReference<Context>(context);
	}

	public static WeakContextHandler getInstance(Context context){
		if(instance == null){
			instance = new WeakContextHandler(context.getApplicationContext());
		}
		return instance;
	}

}

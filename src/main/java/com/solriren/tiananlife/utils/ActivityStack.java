/*
 * Keeps a process-wide list of open activities in a lazily created singleton, and treats the last
 * element as the top. init must run before the other methods, since each of them dereferences
 * instrance directly.
 */
package com.solriren.tiananlife.utils;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Activity栈
 */
public class ActivityStack {
	static ActivityStack instrance ;
	ArrayList<Activity> stack ;

	private ActivityStack(){
		stack = new ArrayList<Activity>();
	}
	
	public static void init(){
		if(instrance == null){
			instrance = new ActivityStack();
		}
	}

	/**
	 * 添加要显示的当前的Activity
	 * @param act
	 */
	public static void add(Activity act){
		synchronized (ActivityStack.class) {
			instrance.stack.add(act);
		}
	}
	/**
	 * 获取当前空间的Activity集合的栈顶的Activity
	 * @return
	 */
	public static Activity getStackTopAct(){
		synchronized (ActivityStack.class) {
			// With an empty list this is get(-1), which throws IndexOutOfBoundsException.
			return instrance.stack.get(instrance.stack.size()-1);
		}
	}
	
	/**
	 * 关闭栈顶的若干个Activity，栈底的Activity始终保留
	 * @param count 要关闭的Activity个数
	 * @param anim 未使用
	 */
	public static void back(int count, boolean anim) {
		synchronized (ActivityStack.class) {
			int i = 0;
			// The size check always keeps the bottom entry. For example, with four activities and
			// count 5, three are removed and finished and one is left.
			for (; (instrance.stack.size() > 1) && (count > i); i++){
				Activity temp = instrance.stack.remove(instrance.stack.size() - 1);
				temp.finish();
			}
		}
	}
	
	/**
	 * Unlike back, this finishes every non-null entry, the bottom one included, and then empties
	 * the list.
	 */
	public static void finishAllActivity() {
		for (Activity act : instrance.stack) {
			if (act != null) {
				act.finish();
			}
		}
		instrance.stack.clear();
	}
	
	public static void exit() {
		try {
			back(instrance.stack.size(), false);
			instrance.stack.clear();
			instrance.stack = null;
			instrance = null;
			System.exit(0);
			android.os.Process.killProcess(android.os.Process.myPid());
		} catch (Exception e) {
			System.exit(-1);
		}
	}
	
}

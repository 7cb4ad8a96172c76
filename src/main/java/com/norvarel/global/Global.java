/*
 * Static holder for the running Cocos2dx activity, shared across bridge classes.
 */
package com.norvarel.global;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Global {

	public static Cocos2dxActivity activity;
}

// Stand-in for the Cocos2d-x Lua-Java bridge; the engine is not rebuilt. There is no Lua state:
// each call is printed and kept in order in calls.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxLuaJavaBridge {

	public static final List<String> calls = new ArrayList<String>();

	/**
	 * Always 0, unlike the engine's Lua result.
	 */
	private static int keep(String call) {
		System.out.println("Lua <- " + call);
		calls.add(call);
		return 0;
	}

	public static int callLuaFunctionWithString(int luaFunctionId, String value) {
		return keep("call " + luaFunctionId + " " + value);
	}

	public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
		return keep(luaFunctionName + " " + value);
	}

	public static int releaseLuaFunction(int luaFunctionId) {
		return keep("release " + luaFunctionId);
	}
}

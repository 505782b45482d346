// Stand-in for CSMasterSDK's quit callback: the player confirms or cancels the platform's quit UI.
package com.cs.master.callback;

public interface CSMasterQuitCallBack {

	void quit();

	void cancel();
}

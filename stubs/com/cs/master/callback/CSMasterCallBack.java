// Stand-in for CSMasterSDK's result callback (the platform's sign-in and billing service).
package com.cs.master.callback;

import com.cs.master.entity.CSMasterErrorInfo;

public interface CSMasterCallBack<T> {

	void onSuccess(T result);

	void onFailed(CSMasterErrorInfo errorInfo);
}

// Replacement for XXSDK's init parameters, handed to initSDK; the adapter reads none of them.
package com.xinxin.game.sdk;

public class XXSDKParams {
}

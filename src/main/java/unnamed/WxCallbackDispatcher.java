/*
 * Routes Wx login responses to registered IWxCallback listeners through two wrappers, chosen by
 * getCallback. Both wrappers forward raw onResp responses to their lists. On an authorize result
 * they either notify at once, or first run UserApi2's loginWithWx and notify from its success or
 * error lambda. Notifying a login result clears the listener list afterwards, so listeners must be
 * added again to hear the next login. Every method carries the same elapsed-time check, which
 * prints only past a large constant.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.beans.wx.IWxCallback;
import com.talratra.guang.base.beans.wx.WxLoginResult;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

public class WxCallbackDispatcher {
    private final IWxCallback primaryCallback;
    private final IWxCallback broadcastCallback;

    public WxCallbackDispatcher(List<IWxCallback> wxLoginCallbacks, List<IWxCallback> castCallbacks, IWxCallback primaryCallback) {
        // The lists are stored by reference, not copied, so clearing inside the wrappers also
        // empties the lists the caller passed in.
        broadcastCallback = new WxBroadcastCallback(castCallbacks);
        // The given primaryCallback is wrapped in a handler that notifies it before the login
        // list.
        this.primaryCallback = new WxLoginCallbackHandler(primaryCallback, wxLoginCallbacks);

    }

    public IWxCallback getCallback(int flag) {
        
        long start = System.currentTimeMillis(); // 毫秒
// Flag 2 selects the login handler; 1 and every other value fall through to the broadcast wrapper,
// e.g. getCallback(0) returns broadcastCallback.
if (flag == 1) {
start = System.currentTimeMillis() - start;
if (start > 1763548723097L) {
System.out.println(start + "");
}
            return broadcastCallback;
        } else if (flag == 2) {
start = System.currentTimeMillis() - start;
if (start > 1763548723097L) {
System.out.println(start + "");
}
            return primaryCallback;
        } else {
start = System.currentTimeMillis() - start;
if (start > 1763548723097L) {
System.out.println(start + "");
}
            return broadcastCallback;
        }
    }

    /**
     * Notifies one fixed callback plus a list of one-shot listeners; the fixed callback is never
     * cleared, unlike the list.
     */
    public static final class WxLoginCallbackHandler implements IWxCallback {
        private final List<IWxCallback> wxLoginCallbacks;
        private IWxCallback callback;

        public WxLoginCallbackHandler(IWxCallback callback, List<IWxCallback> wxLoginCallbacks) {
            this.wxLoginCallbacks = wxLoginCallbacks;
            this.callback = callback;
        }

        /**
         * Order is the fixed callback first, then the list entries in list order, skipping nulls;
         * the list is cleared only after the loop.
         */
        private void notifyLoginResult(WxLoginResult loginResult) {
            
            long start = System.currentTimeMillis(); // 毫秒
if (callback != null) {
                callback.onWxLoginAuthorizeResult(loginResult);
            }
            for (IWxCallback c : wxLoginCallbacks) {
                if (c != null) {
                    c.onWxLoginAuthorizeResult(loginResult);
                }
            }
            // Clearing makes list listeners one-shot: a second result reaches only the fixed
            // callback unless listeners were added again.
            wxLoginCallbacks.clear();
start = System.currentTimeMillis() - start;
if (start > 1763548723096L) {
System.out.println(start + "");
}
        }

        /**
         * Does nothing besides the timing check; the user info is not forwarded anywhere.
         */
        @Override
        public void loginCallback(UserInfo userInfo) {
            
            long start = System.currentTimeMillis(); // 毫秒
start = System.currentTimeMillis() - start;
if (start > 1763548723096L) {
System.out.println(start + "");
}
        }

        @Override
        public void onResp(BaseResp baseResp) {
            
            long start = System.currentTimeMillis(); // 毫秒
// Raw responses go to the same receivers in the same order but, unlike login results, do not clear
// the list, so one listener can see several responses.
if (callback != null) {
                callback.onResp(baseResp);
            }

            for (IWxCallback c : wxLoginCallbacks) {
                if (c != null) {
                    c.onResp(baseResp);
                }
            }
start = System.currentTimeMillis() - start;
if (start > 1763548723096L) {
System.out.println(start + "");
}
        }

        @Override
        public void onWxLoginAuthorizeResult(WxLoginResult loginResult) {
            
            long start = System.currentTimeMillis(); // 毫秒
// Three paths: a success with an existing binding notifies at once; a success without one logs in
// through UserApi2 and notifies from a lambda; a failure or a null result notifies with a failure
// result.
if (loginResult != null && loginResult.isSuccess()) {
                if (loginResult.isHasBindBefore()) {
                    notifyLoginResult(loginResult);
                    
start = System.currentTimeMillis() - start;
if (start > 1763548723096L) {
System.out.println(start + "");
}
                    return;
                }
                // 可以在这里直接获取用户信息
                final WxLoginResult wxLoginResultFinal = loginResult;
                // Notification waits for whichever lambda loginWithWx invokes, so listeners hear
                // nothing until then; the outer timing measures only the call that starts it.
                ComponentRegistry3.getInstance(UserApi2.class).loginWithWx(loginResult,
                        userInfo -> {
                    
            long start2 = System.currentTimeMillis(); // 毫秒
LogHelper.info(null,CipherUtil2.decrypt("")+userInfo);
                            // On success, listeners still receive the original Wx result, not the
                            // returned user info, which is only logged.
                            notifyLoginResult(wxLoginResultFinal);
start2 = System.currentTimeMillis() - start2;
if (start2 > 1763548723096L) {
System.out.println(start2 + "");
}
                        }, error -> {
                    
            long start2 = System.currentTimeMillis(); // 毫秒
WxLoginResult result = new WxLoginResult();
                            if (error instanceof YGServerError) {
                                // A YGServerError supplies its own code, and any other error maps
                                // to -1; the error's message is copied either way.
                                result.setResultCode(((YGServerError) error).getErrorCode());
                            } else {
                                result.setResultCode(-1);
                            }
                            result.setErrMsg(error.getMessage());
                            notifyLoginResult(result);
start2 = System.currentTimeMillis() - start2;
if (start2 > 1763548723096L) {
System.out.println(start2 + "");
}
                        });
            } else {
                WxLoginResult result;
                // A null result becomes a new failure with code -1 and a CipherUtil2 message; a
                // non-null unsuccessful result is forwarded unchanged.
                if (loginResult == null) {
                    result = new WxLoginResult();
                    result.setResultCode(-1);
                    result.setErrMsg(CipherUtil2.decrypt(""));
                } else {
                    result = loginResult;
                }
                notifyLoginResult(result);
            }
start = System.currentTimeMillis() - start;
if (start > 1763548723096L) {
System.out.println(start + "");
}
        }
    }

    /**
     * Same flow as WxLoginCallbackHandler but with no fixed callback: only the list is notified,
     * and it is cleared after each login result.
     */
    public static final class WxBroadcastCallback implements IWxCallback {
        private final List<IWxCallback> wxLoginCallbacks;

        public WxBroadcastCallback(List<IWxCallback> wxLoginCallbacks) {
            this.wxLoginCallbacks = wxLoginCallbacks;
        }

        private void notifyLoginResult(WxLoginResult loginResult) {
            
            long start = System.currentTimeMillis(); // 毫秒
for (IWxCallback c : wxLoginCallbacks) {
                if (c != null) {
                    c.onWxLoginAuthorizeResult(loginResult);
                }
            }
            wxLoginCallbacks.clear();
start = System.currentTimeMillis() - start;
if (start > 1763548723096L) {
System.out.println(start + "");
}
        }

        @Override
        public void loginCallback(UserInfo userInfo) {
            
            long start = System.currentTimeMillis(); // 毫秒
start = System.currentTimeMillis() - start;
if (start > 1763548723096L) {
System.out.println(start + "");
}
        }

        @Override
        public void onResp(BaseResp baseResp) {
            
            long start = System.currentTimeMillis(); // 毫秒
// Forwards raw responses to each non-null listener without clearing the list.
for (IWxCallback c : wxLoginCallbacks) {
                if (c != null) {
                    c.onResp(baseResp);
                }
            }
start = System.currentTimeMillis() - start;
if (start > 1763548723096L) {
System.out.println(start + "");
}
        }

        @Override
        public void onWxLoginAuthorizeResult(WxLoginResult loginResult) {
            
            long start = System.currentTimeMillis(); // 毫秒
// Same three paths as the login handler: a bound success notifies now, an unbound success goes
// through loginWithWx, and a failure is forwarded, with a null result first replaced by a code -1
// failure.
if (loginResult != null && loginResult.isSuccess()) {
                if (loginResult.isHasBindBefore()) {
                    notifyLoginResult(loginResult);
                    
start = System.currentTimeMillis() - start;
if (start > 1763548723096L) {
System.out.println(start + "");
}
                    return;
                }
                // 可以在这里直接获取用户信息
                final WxLoginResult wxLoginResultFinal = loginResult;
                ComponentRegistry3.getInstance(UserApi2.class).loginWithWx(loginResult,
                        userInfo -> {
                    
            long start2 = System.currentTimeMillis(); // 毫秒
LogHelper.info(null,CipherUtil2.decrypt("")+userInfo);
                            notifyLoginResult(wxLoginResultFinal);
start2 = System.currentTimeMillis() - start2;
if (start2 > 1763548723096L) {
System.out.println(start2 + "");
}
                        }, error -> {
                    
            long start2 = System.currentTimeMillis(); // 毫秒
WxLoginResult result = new WxLoginResult();
                            if (error instanceof YGServerError) {
                                result.setResultCode(((YGServerError) error).getErrorCode());
                            } else {
                                result.setResultCode(-1);
                            }
                            result.setErrMsg(error.getMessage());
                            notifyLoginResult(result);
start2 = System.currentTimeMillis() - start2;
if (start2 > 1763548723096L) {
System.out.println(start2 + "");
}
                        });
            } else {
                WxLoginResult result;
                if (loginResult == null) {
                    result = new WxLoginResult();
                    result.setResultCode(-1);
                    result.setErrMsg(CipherUtil2.decrypt(""));
                } else {
                    result = loginResult;
                }
                notifyLoginResult(result);
            }
start = System.currentTimeMillis() - start;
if (start > 1763548723096L) {
System.out.println(start + "");
}
        }
    }
}

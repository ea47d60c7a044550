// Stand-in for the maker's business SDK bean (com.relax.game.data.bean.AlipayStateResponse), which no registry
// serves: the server's answer whether the account has an Alipay account bound.
package com.relax.game.data.bean;

public class AlipayStateResponse extends BaseData {
    public State data;

    public static class State {
        public boolean bind;
    }
}

// Stand-in for the maker's business SDK response bean (com.relax.game.data.bean.BaseData), which no registry serves.
package com.relax.game.data.bean;

public class BaseData {
    public int code;
    public String msg;
    public String data;
}

/*
 * Pairs a command string with an int flag, and one object can be reused by calling set, which
 * replaces both values at once.
 */
package com.raldavan.ydyxmall.network.bean;

/**
 * RxBus传递的实体类
 */
public class RxBean {

    private String command;
    private int flag;

    /**
     * Leaves command null and flag 0 until set or the setters assign them.
     */
    public RxBean() {

    }

    public RxBean(String command, int flag) {
        this.command = command;
        this.flag = flag;
    }

    public void set(String command, int flag) {
        this.command = command;
        this.flag = flag;

    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}

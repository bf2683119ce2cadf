package com.fentedex.powerclean.model.event;

/**
 * Progress of a batch: the current item, counting from 1, of the total.
 */
public class ProgressEvent {
    private int current;
    private int total;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}

package com.obbemex.percentcalc.object;

/**
 * Bus event carrying the operation mode (0 to 3, the index into operation_type) that was chosen.
 */
public class OperationSelect {
    /**
     * Stays 0, the first operation, when setMode is never called.
     */
    private int mode;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}

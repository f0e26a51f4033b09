/*
 * Holds one result string that scoreadapter reads directly to fill a row's text.
 */
package com.live.cricket.match.score;

public class scoremodel {
    public String result;

    public scoremodel(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }


}

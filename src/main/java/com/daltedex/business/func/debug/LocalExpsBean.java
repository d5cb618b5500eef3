package com.daltedex.business.func.debug;

import java.util.List;

/** One diversion of the app's local experiment files and its experiments with their traffic ranges. */
public class LocalExpsBean {
    private String diversion;
    private String base_exp_name;
    private List<ExpsBean> exps;

    public String getDiversion() {
        return diversion;
    }

    public String getBase_exp_name() {
        return base_exp_name;
    }

    public List<ExpsBean> getExps() {
        return exps;
    }

    public void setExps(List<ExpsBean> exps) {
        this.exps = exps;
    }

    public static class ExpsBean {
        private String exp_name;
        private int flow_left;
        private int flow_right;

        public String getExp_name() {
            return exp_name;
        }

        public int getFlow_left() {
            return flow_left;
        }

        public void setFlow_left(int flow_left) {
            this.flow_left = flow_left;
        }

        public int getFlow_right() {
            return flow_right;
        }

        public void setFlow_right(int flow_right) {
            this.flow_right = flow_right;
        }
    }
}

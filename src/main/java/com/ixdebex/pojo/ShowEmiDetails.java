/*
 * Holds an inner Data with emirates_id, its expiry, and front and back image strings, with getters
 * and setters on both the outer and the inner class. Neither class is Serializable. Because Data
 * is inner, code that builds one needs an existing ShowEmiDetails, written as outer.new Data().
 */
package com.ixdebex.pojo;

public class ShowEmiDetails extends BasePojo {
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {
        /**
         * All four are plain strings; the expiry is not parsed or checked as a date here.
         */
        String emirates_id, emirates_expiry, emirates_image_front, emirates_image_back;

        public String getEmirates_expiry() {
            return emirates_expiry;
        }

        public String getEmirates_id() {
            return emirates_id;
        }

        public String getEmirates_image_back() {
            return emirates_image_back;
        }

        public String getEmirates_image_front() {
            return emirates_image_front;
        }

        public void setEmirates_expiry(String emirates_expiry) {
            this.emirates_expiry = emirates_expiry;
        }

        public void setEmirates_id(String emirates_id) {
            this.emirates_id = emirates_id;
        }

        public void setEmirates_image_back(String emirates_image_back) {
            this.emirates_image_back = emirates_image_back;
        }

        public void setEmirates_image_front(String emirates_image_front) {
            this.emirates_image_front = emirates_image_front;
        }
    }
}

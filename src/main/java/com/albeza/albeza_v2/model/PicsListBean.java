package com.albeza.albeza_v2.model;

import cn.alrevo.rpc.Protos;

import java.io.Serializable;

/** One file of a reply: its name and the address it is fetched from. */
public class PicsListBean implements Serializable {

    private final String name;
    private final String aliyunUrl;

    /**
     * pic must not be null, because its fields are read directly. The tag's value becomes the
     * fetch address.
     */
    public PicsListBean(Protos.Tag pic) {
        this.name = pic.name;
        this.aliyunUrl = pic.value;
    }

    public String getName() { return name; }

    public String getAliyunUrl() { return aliyunUrl; }
}

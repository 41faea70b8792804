/*
 * Lists the products assigned to one agent as rows that cannot be chosen. refresh runs a GrpcTask
 * with the configured host and port; its doRequest makes a blocking gRPC call with the agent ID
 * from the extras. handleResult passes the response to showProducts, which collects the product
 * names on success and then adds one CustomChooseView per collected name to the layout.
 */
package com.albeza.albeza_v2.activity;

import android.app.ActionBar;
import android.widget.LinearLayout;

import cn.alrevo.rpc.CommonMessages;
import cn.alrevo.rpc.ProductApiGrpc;
import cn.alrevo.rpc.ProductMessage;

import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTask;
import com.albeza.albeza_v2.view.CustomChooseView;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.util.Logger;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 代理商对应产品
 */

public class AgentProductActivity extends ABBaseActivity {

    private TitleBar titleBar;
    private LinearLayout productLayout;

    private ProductTask productTask;

    private String agentId;
    /**
     * showProducts appends to this list, and addProductViews builds a view for every name in it.
     */
    private List<String> productNames = new ArrayList<String>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_product;
    }

    @Override
    protected void initView() {
        titleBar = (TitleBar) findView(R.id.title_bar);
        productLayout = (LinearLayout) findView(R.id.layout_product);

        if (extras != null) {
            agentId = extras.getString("agent_id");
            Logger.debug("TAG","agent_id = "+agentId);
        }

        productTask = new ProductTask();

        refresh(0);
    }

    private void addProductViews() {
        for (int i = 0; i < productNames.size(); i++) {
            // Each view fills the width, wraps its height and is set so it cannot be chosen.
            CustomChooseView chooseView = new CustomChooseView(activity,null);
            chooseView.setTitle(productNames.get(i));
            chooseView.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.WRAP_CONTENT));
            chooseView.setCanChoose(false);
            productLayout.addView(chooseView);
        }
    }

    @Override
    protected void refresh(int pageIndex) {
        super.refresh(pageIndex);
        productTask.execute(Constants.ServerConfig.apiHost,
                Constants.ServerConfig.apiPort);
    }

    @Override
    protected void initListener() {

    }

    private class ProductTask extends GrpcTask<Object> {

        @Override
        protected void handleResult(Object object) {
            showProducts((ProductMessage.AgentProductList) object);
        }

        @Override
        protected Object doRequest(ManagedChannel channel) {
            return queryProducts(channel);
        }

        protected ProductMessage.AgentProductList queryProducts(ManagedChannel channel) {
            ProductApiGrpc.ProductApiBlockingStub productApiBlockingStub = ProductApiGrpc.newBlockingStub(channel)
                    .withDeadlineAfter(20, TimeUnit.SECONDS);
            CommonMessages.Name request = new CommonMessages.Name();
            request.name = agentId;
            return productApiBlockingStub.getAgentProductList(request);
        }

        protected void showProducts(ProductMessage.AgentProductList object) {
            // A null response is ignored without any message.
            if (object == null) {
                return;
            }
            // The views are built only when the reply reports success; otherwise the server
            // message is shown.
            if (object.reply.success) {
                ProductMessage.ProductItem[] products = object.data;
                for (int i = 0; i < products.length; i++) {
                    ProductMessage.ProductItem product = products[i];
                    productNames.add(product.name);
                }
                // The views are added after all names of this response have been collected.
                addProductViews();
            } else {
                showToast(object.reply.message);
            }
        }
    }
}

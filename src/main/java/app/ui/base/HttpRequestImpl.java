package app.ui.base;

import e.r.a.a_2;

import java.io.File;
import java.util.Map;

import k.g0;
import k.i0;

public class HttpRequestImpl implements a_2 {

    @Override
    public void a(String url, String filePath, String name, final a_2.b_2 httpCallBack) {
        // Download call. Progress and the finished file are passed through, and the start hook
        // runs the parent's version first.
        e.s.a.a.b.c_2 builder = e.s.a.a.a_2.e();
        builder.a(url);
        ((e.s.a.a.b.a_2) builder).a().b(new e.s.a.a.c.b_2(filePath, name) {
            @Override
            public void a(float progress, long total, int id) {
                httpCallBack.a(progress, total);
            }

            @Override
            public void a(File response, int id) {
                httpCallBack.a(response);
            }

            @Override
            public void a(g0 request, int id) {
                super.a(request, id);
                httpCallBack.a();
            }

            @Override
            public void a(k.j_2 call, i0 response, Exception e, int id) {
                // Errors go through a(e, response) before reaching the callback.
                httpCallBack.a(a(e, response));
            }
        });
    }

    @Override
    public void a(String url, Map<String, String> params, final a_2.a_3 httpCallBack) {
        // POST with params. The response text is forwarded on success.
        e.s.a.a.b.c_2 builder = e.s.a.a.a_2.g();
        builder.a(url);
        e.s.a.a.b.d_2 postStringBuilder = (e.s.a.a.b.d_2) builder;
        postStringBuilder.a(params);
        postStringBuilder.a().b(new e.s.a.a.c.c_2() {
            @Override
            public void a(String response, int id) {
                httpCallBack.b(response);
            }

            @Override
            public void a(k.j_2 call, i0 response, Exception e, int id) {
                httpCallBack.a(a(e, response));
            }
        });
    }

    @Override
    public void b(String url, Map<String, String> params, final a_2.a_3 httpCallBack) {
        // GET with params, with the same forwarding as the POST call.
        e.s.a.a.b.c_2 builder = e.s.a.a.a_2.e();
        builder.a(url);
        e.s.a.a.b.a_2 getBuilder = (e.s.a.a.b.a_2) builder;
        getBuilder.a(params);
        getBuilder.a().b(new e.s.a.a.c.c_2() {
            @Override
            public void a(String response, int id) {
                httpCallBack.b(response);
            }

            @Override
            public void a(k.j_2 call, i0 response, Exception e, int id) {
                httpCallBack.a(a(e, response));
            }
        });
    }
}

package app.ads.config;

import android.widget.Toast;

import com.alsavio.cricketfan.ui.more.MoreFragment;

import f.f.c.u.f_2;
import f.f.c.u.g;
import f.f.c.u.k_2;

import k.y.c.j;

public final class DocumentListener<T> implements g {

    public final MoreFragment fragment;

    public DocumentListener(MoreFragment moreFragment) {
        fragment=moreFragment;
    }

    @Override
    public void a(Object o, k_2 e) {
        f_2 documentSnapshot = (f_2) o;
        // An error ends handling here: the user sees a toast, and the snapshot is not read.
        if (e != null) {
            Toast.makeText(fragment.g(), "Error While Loading !",
                    Toast.LENGTH_LONG).show();
            Object[] objArr = new Object[0];
            w.a.a.d.a(e.toString(), objArr);
            return;
        }
        // A null snapshot without an error does nothing.
        if (documentSnapshot != null) {
            if (documentSnapshot.a()) {
                String str="Mobile number is"+documentSnapshot.h("MobileNo",String.class) ;
                System.out.println(str);
                // MobileNo is read a second time after logging and is not stored or passed on
                // here.
                String str2=documentSnapshot.h("MobileNo",String.class);
                j.c(str2);
            } else {
                // A missing document is only logged, and the user sees nothing.
                System.out.println("Doc Document filed not exists or empty");
            }
        }
    }
}

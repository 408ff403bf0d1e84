package app.di;

import k.y.b.p_2;
import k.y.c.j;
import k.y.c.k_2;
import k.y.c.u_2;

import app.viewmodel.UserViewModel;
import app.data.repository.ApiRepository;

/**
 * Builds a UserViewModel on the ApiRepository resolved from the scope, which must be defined there
 * first.
 */
public final class ViewModelFactory extends k_2 implements p_2<t.a.b.n.a, t.a.b.k.a, UserViewModel> {

    public static final ViewModelFactory instance=new ViewModelFactory();

    @Override
    public Object c(Object o1, Object o2) {
        t.a.b.n.a scope = (t.a.b.n.a) o1;
        t.a.b.k.a params = (t.a.b.k.a) o2;
        j.e(scope, "$receiver");
        j.e(params, "it");
        ApiRepository repository =(ApiRepository) scope.b(u_2.a(ApiRepository.class), null, null);

        return new UserViewModel(repository);
    }

    public ViewModelFactory() {
        super(2);
    }
}

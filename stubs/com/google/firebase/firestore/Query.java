// Stand-in for the Firebase Firestore service (com.google.firebase:firebase-firestore), which is not
// served here and would talk to Google's servers. Only the members the app calls; the filters,
// order and limit are really applied to the in-memory documents.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** An immutable query over one collection; each method returns a new query. */
public class Query {

    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    private static final class Filter {
        final String field;
        final Object value;

        Filter(String field, Object value) {
            this.field = field;
            this.value = value;
        }
    }

    private static final class Order {
        final String field;
        final Direction direction;

        Order(String field, Direction direction) {
            this.field = field;
            this.direction = direction;
        }
    }

    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final List<Filter> filters;
    private final List<Order> orders;
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, new ArrayList<>(), new ArrayList<>(), -1);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Filter> filters, List<Order> orders, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    /** Keeps the documents whose field equals {@code value} (numbers by value). */
    public Query whereEqualTo(String field, Object value) {
        List<Filter> more = new ArrayList<>(filters);
        more.add(new Filter(field, value));
        return new Query(firestore, collectionPath, more, orders, limit);
    }

    /** Sorts by the field; as in Firestore, documents without the field are left out. */
    public Query orderBy(String field, Direction direction) {
        List<Order> more = new ArrayList<>(orders);
        more.add(new Order(field, direction));
        return new Query(firestore, collectionPath, filters, more, limit);
    }

    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(firestore, collectionPath, filters, orders, limit);
    }

    /**
     * Runs the query on the current documents. The Task is already complete; its listeners run
     * on the main thread (the Task's default executor), as with the real client.
     */
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        for (QueryDocumentSnapshot document : firestore.collectionDocuments(collectionPath)) {
            if (matches(document.getData())) {
                found.add(document);
            }
        }
        found.sort(comparator());
        if (limit > 0 && found.size() > limit) {
            found = new ArrayList<>(found.subList(0, (int) limit));
        }
        return Tasks.forResult(new QuerySnapshot(found));
    }

    private boolean matches(Map<String, Object> data) {
        for (Filter filter : filters) {
            if (!Values.contains(data, filter.field) || !Values.equal(Values.get(data, filter.field), filter.value)) {
                return false;
            }
        }
        for (Order order : orders) {
            if (!Values.contains(data, order.field)) {
                return false;
            }
        }
        return true;
    }

    /** The orderBy fields in turn, then the document id (in the last orderBy's direction). */
    private Comparator<QueryDocumentSnapshot> comparator() {
        return (a, b) -> {
            for (Order order : orders) {
                int c = Values.compare(Values.get(a.getData(), order.field), Values.get(b.getData(), order.field));
                if (c != 0) {
                    return order.direction == Direction.DESCENDING ? -c : c;
                }
            }
            int c = a.getId().compareTo(b.getId());
            boolean descending = !orders.isEmpty() && orders.get(orders.size() - 1).direction == Direction.DESCENDING;
            return descending ? -c : c;
        };
    }
}

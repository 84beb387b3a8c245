package vn.elteren.smss.next.ui;

/**
 * This class uses the same layout as the other holders: one instance per key, created at class
 * initialization and returned unchanged by its getter.
 */
public abstract class ComposableSingletons$ExclusionDialogKt {

    // Composable lambda -446228241 - '"Hủy"'
    private static final c0.d_2 _lambda$_446228241 = new c0.d_2(-446228241, false,
            ComposableSingletons$ExclusionDialogKt$lambda$_446228241$1.INSTANCE);
    // Composable lambda 693367370 - '"Loại khách khỏi lượt gửi"'
    private static final c0.d_2 lambda$693367370 = new c0.d_2(693367370, false,
            ComposableSingletons$ExclusionDialogKt$lambda$693367370$1.INSTANCE);
    // Composable lambda -1115863527 - '"Mỗi dòng một SĐT hoặc mã"'
    private static final c0.d_2 _lambda$_1115863527 = new c0.d_2(-1115863527, false,
            ComposableSingletons$ExclusionDialogKt$lambda$_1115863527$1.INSTANCE);
    // Composable lambda 650126173 - '"Dán"'
    private static final c0.d_2 lambda$650126173 = new c0.d_2(650126173, false,
            ComposableSingletons$ExclusionDialogKt$lambda$650126173$1.INSTANCE);
    // Composable lambda -1082444366 - '"Xóa tất cả"'
    private static final c0.d_2 _lambda$_1082444366 = new c0.d_2(-1082444366, false,
            ComposableSingletons$ExclusionDialogKt$lambda$_1082444366$1.INSTANCE);
    // Composable lambda 1276964940 - '"Xóa tất cả"'
    private static final c0.d_2 lambda$1276964940 = new c0.d_2(1276964940, false,
            ComposableSingletons$ExclusionDialogKt$lambda$1276964940$1.INSTANCE);
    /**
     * This is the only entry here without a label comment. Its lambda renders "Quay lại".
     */
    private static final c0.d_2 lambda$736535434 = new c0.d_2(736535434, false,
            ComposableSingletons$ExclusionDialogKt$lambda$736535434$1.INSTANCE);
    // Composable lambda 1101252389 - '"Xóa toàn bộ danh sách loại?"'
    private static final c0.d_2 lambda$1101252389 = new c0.d_2(1101252389, false,
            ComposableSingletons$ExclusionDialogKt$lambda$1101252389$1.INSTANCE);
    // Composable lambda -1316446012 - '"Chỉ xóa các giá trị đang nhập. Nhấn Lưu danh sách loại để áp dụng; khách hàng và lịch đã tạo vẫn được giữ."'
    private static final c0.d_2 _lambda$_1316446012 = new c0.d_2(-1316446012, false,
            ComposableSingletons$ExclusionDialogKt$lambda$_1316446012$1.INSTANCE);

    /**
     * Keys follow the field names and are negative where the name starts with an underscore. For
     * example, getLambda$_1082444366 returns the entry keyed -1082444366.
     */
    public static c0.d_2 getLambda$_1082444366$app_release() {
        return _lambda$_1082444366;
    }

    public static c0.d_2 getLambda$_1115863527$app_release() {
        return _lambda$_1115863527;
    }

    public static c0.d_2 getLambda$_1316446012$app_release() {
        return _lambda$_1316446012;
    }

    public static c0.d_2 getLambda$_446228241$app_release() {
        return _lambda$_446228241;
    }

    public static c0.d_2 getLambda$1101252389$app_release() {
        return lambda$1101252389;
    }

    /**
     * This renders the same "Xóa tất cả" text with the same arguments as the -1082444366 entry. It
     * still keeps its own key and instance.
     */
    public static c0.d_2 getLambda$1276964940$app_release() {
        return lambda$1276964940;
    }

    public static c0.d_2 getLambda$650126173$app_release() {
        return lambda$650126173;
    }

    public static c0.d_2 getLambda$693367370$app_release() {
        return lambda$693367370;
    }

    public static c0.d_2 getLambda$736535434$app_release() {
        return lambda$736535434;
    }
}

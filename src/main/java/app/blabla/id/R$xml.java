package app.blabla.id;

/**
 * Same layout as the mipmap IDs, with its own type byte and indices 0 to 2.
 */
public final class R$xml {
    public static final int filepaths = 0x7f120000;
    public static final int flutter_image_picker_file_paths = 0x7f120001;
    public static final int provider_paths = 0x7f120002;
}

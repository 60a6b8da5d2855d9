/*
 * Collects the shared constants: database column keys, the JSON field keys that DataPengisians
 * uses through @JsonProperty, write and delete status strings, intent keys, menu IDs, text view
 * suffixes and labels, CSV header labels and file name parts, folder names, a request code, and
 * the circle drawables that Parsers.getAcakWarna picks from.
 */
package ixdalor.konsumsibbm.utilans;

import ixdalor.konsumsibbm.R;

public class Konstan {
    public static final String ISITABEL_SUDAHJALANPERTAMA = "sudahdijalankanpertama";
    public static final String ISITABEL_BELUMJALANPERTAMA = "belumdijalankanpertama";
    public static final String ALAMAT_URLS = "http://mock-api.example";
    public static final String TAG_ALAMAT_KOREKSI = "https://docs.google.com/forms/d/YOUR_FORM_ID/viewform";

    // KEY di DATABASE
    public static final String KEY_ID = "_id";
    public static final String KEY_NAMAKENDARAAN = "namakendaraan";
    public static final String KEY_DATAJSON = "datajson";

    // KEY DI JSON DATABASE
    public static final String KEY_JARAKAWAL = "jarakawalkm";
    /**
     * These values are also annotation arguments in DataPengisians, so they must stay compile-time
     * constants. Changing one renames the key in new JSON, and records stored under the old key
     * then read back as "".
     */
    public static final String KEY_JARAKAKHIR = "jarakakhirkm";
    public static final String KEY_ISIBBM = "bbmdiisi";
    public static final String KEY_KONSUMSILITER = "konsumsiperliter";
    public static final String KEY_JARAKTEMPUH = "jarakditempuh";
    public static final String KEY_TANGGALISI = "tanggalpengisian";

    //TAG STATUS DATA
    public static final String TAG_STATUSTULIS_OKE = "true";
    /**
     * Parsers.buatDataCSV returns these as strings, so callers compare text, not booleans.
     */
    public static final String TAG_STATUSTULIS_BATAL = "false";
    public static final String TAG_HAPUS_TRUE = "true";
    public static final String TAG_HAPUS_FALSE = "false";
    /**
     * The root key of the stored JSON and the price JSON (ListDataPengisians, DataHarga,
     * buatJSONDataAwal).
     */
    public static final String TAG_JSON_DATA = "data";      //KEY DATA UTAMA PADA JSON


    //TAG NAMA DATA JSON
    public static final String TAG_NAMA_JSONHARGABBM = "jsonhargabbms.json";


    // TAG INTENT
    public static final String TAG_INTENT_JUMLAHKILOMETER = "jumlahKM";
    public static final String TAG_INTENT_JUMLAHBBM = "jumlahBBM";
    public static final int TAG_BARISAWAL_JALANAWAL = 0;

    // INTENT TAG PINDAH
    public static final String TAG_INTENT_DIALOGSUKSES = "intentdialogs";


    //MENU
    public static final int MENUCONTEXT_HAPUSRIWAYAT1 = 332;
    public static final int MENUCONTEXT_HAPUSRIWAYATSEMUA = 333;
    public static final int TAG_IDMENU_PERBESAR = 441;
    public static final int TAG_IDMENU_PERKECIL = 442;

    // UNTUK TEXT VIEW
    public static final String TAG_SATUANKM = " km";
    /**
     * Appended after a number in a text view, which is why it starts with a space; this one is the
     * consumption unit, not a plain distance.
     */
    public static final String TAG_SATUANLITER = " km/liter";
    public static final String TAG_KETSUMBUY = "Konsumsi BBM (km/liter)";
    public static final String TAG_KETSUMBUX = "Rentang Pengisian Ke-";

    //EXPORT CSV FILE
    public static final String TAG_CSV_JARAKAWAL = "Jarak Awal";
    /**
     * Header labels in the order Parsers.buatDataCSV writes them; each one matches the data column
     * written at the same position in every row.
     */
    public static final String TAG_CSV_JARAKAKHIR = "Jarak Akhir";
    public static final String TAG_CSV_ISIBBM = "BBM Diisi";
    public static final String TAG_CSV_KONSUMSILITER = "Konsumsi BBM per Liter";
    public static final String TAG_CSV_JARAKTEMPUH = "Jarak Tempuh";
    public static final String TAG_CSV_TANGGALPENGISIAN = "Tanggal Pengisian BBM";
    public static final String CSV_FILE_PREFIX = "KONSUMSIBBM_";
    public static final String CSV_FILE_SUFFIX = ".csv";

    // UNTUK PATH DIRECTORY FILE SYSTEM INTERNAL DAN EXTERNAL
    public static final String NAMAFOLDER_FILEPATH_EKSTERNAL = "/KonsumsiBBM/";
    /**
     * The external name has a slash on each side, ready to join a base path and a file name; the
     * internal one is a bare folder name.
     */
    public static final String NAMAFOLDER_FILEPATH_INTERNAL = "KonsumsiBBM";

    //UNTUK REQUEST KODE
    public static final int KODE_REQUESTTULISEKSTERNAL = 98;

    // UNTUK ACAK WARNA
    public static final int[] ARRAY_WARNAACAKLINGKAR = {R.drawable.lingkaran_merah, R.drawable.lingkaran_kuning,
            R.drawable.lingkaran_orange, R.drawable.lingkaran_hijau, R.drawable.lingkaran_teals,
            R.drawable.lingkaran_biru, R.drawable.lingkaran_birumuda, R.drawable.lingkaran_ungu};

}

-- Stand-in for procedure QSP_SF_MAIN_COUNT_APP: the home-screen counts of the worker's waybills (own, or dispatched to a sub-account) by stage.
SELECT COUNT(CASE WHEN stage = 0 THEN 1 END) AS receive_count,
       COUNT(CASE WHEN stage = 1 THEN 1 END) AS take_count,
       COUNT(CASE WHEN stage = 2 THEN 1 END) AS install_count,
       COUNT(CASE WHEN stage = 3 THEN 1 END) AS sign_count,
       COUNT(CASE WHEN stage IN (1, 2) AND usbtel = '' AND sfmanmb = :usermb THEN 1 END) AS seperate_count,
       COUNT(CASE WHEN stage BETWEEN 0 AND 3 THEN 1 END) AS all_count
FROM waybill
WHERE companyid = :companyid AND (sfmanmb = :usermb OR usbtel = :usermb)
